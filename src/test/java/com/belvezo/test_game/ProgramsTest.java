/*
 * Checks the alternative-billing-only, billing-choice and billing-program entry points on two
 * runners. One is initialised with three options switched on, the other with no options at all.
 * Each test calls the same entry on both and compares the response codes and details, so a
 * difference between the pair shows what the init options change.
 */
package com.belvezo.test_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Alternative billing only, billing choice and billing programs, each enabled at init and not.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {
    /**
     * Matches BillingClient.BillingProgram.EXTERNAL_OFFER in the stub; the tests send it as an i32
     * program argument.
     */
    private static final int EXTERNAL_OFFER = 3;
    /** alternative billing only, user choice billing and external offers */
    private final Runner enabled = Runner.connected(null, null, true, true, true);
    /**
     * With no options given, the first init flag is false and nothing follows it.
     */
    private final Runner disabled = Runner.connected();

    /**
     * Reads the code, then optional details made of an optional program number and a token string.
     * The disabled runner's replies give [5, Optional.empty].
     */
    private static List<Object> reportingDetails(final Runner.Reader reply) {
        return List.of(reply.code(), reply.opt(() -> List.of(reply.opt(reply::i32), reply.str())));
    }

    @Test
    public void alternativeBillingOnlyAvailability() {
        assertEquals(0, enabled.call("is_alternative_billing_only_available_async", Runner.args()).code());
        // When alternative billing only was not enabled, availability is answered with 3 rather
        // than a developer error.
        assertEquals(3, disabled.call("is_alternative_billing_only_available_async", Runner.args()).code());
    }

    @Test
    public void alternativeBillingOnlyReportingDetailsCarryAFreshToken() {
        final List<Object> first = reportingDetails(enabled.call("create_alternative_billing_only_reporting_details_async", Runner.args()));
        final List<Object> second = reportingDetails(enabled.call("create_alternative_billing_only_reporting_details_async", Runner.args()));
        assertEquals(0, first.get(0));
        // Alternative-billing-only details carry no program number, unlike the billing-program
        // details below.
        assertEquals(Optional.empty(), ((List<?>) ((Optional<?>) first.get(1)).get()).get(0));
        // Each call yields a new random token, so two replies never compare equal.
        assertNotEquals(first, second);
        assertEquals(List.of(5, Optional.empty()), reportingDetails(disabled.call("create_alternative_billing_only_reporting_details_async", Runner.args())));
    }

    @Test
    public void alternativeBillingOnlyInformationDialog() {
        assertEquals(0, enabled.call("show_alternative_billing_only_information_dialog", Runner.args()).code());
        assertEquals(5, disabled.call("show_alternative_billing_only_information_dialog", Runner.args()).code());
    }

    @Test
    public void billingChoiceInfo() {
        Runner.Reader reply = enabled.call("get_billing_choice_info_async", Runner.args());
        assertEquals(List.of(0, Optional.of(List.of(0, true))), List.of(reply.code(), reply.opt(() -> List.of(reply.i32(), reply.bool()))));
        final Runner.Reader other = disabled.call("get_billing_choice_info_async", Runner.args());
        // Both runners report status 0; only the enabled flag differs, following whether user
        // choice billing was set at init.
        assertEquals(List.of(0, Optional.of(List.of(0, false))), List.of(other.code(), other.opt(() -> List.of(other.i32(), other.bool()))));
    }

    @Test
    public void billingProgramAvailability() {
        Runner.Reader reply = enabled.call("is_billing_program_available_async", Runner.args().i32(EXTERNAL_OFFER));
        assertEquals(List.of(0, EXTERNAL_OFFER, Optional.of(List.of(0, true))),
            List.of(reply.code(), reply.i32(), reply.opt(() -> List.of(reply.i32(), reply.bool()))));
        final Runner.Reader other = disabled.call("is_billing_program_available_async", Runner.args().i32(EXTERNAL_OFFER));
        // Even when unavailable, the reply still carries details, with status 3 and enabled false.
        assertEquals(List.of(3, EXTERNAL_OFFER, Optional.of(List.of(3, false))),
            List.of(other.code(), other.i32(), other.opt(() -> List.of(other.i32(), other.bool()))));
    }

    @Test
    public void billingProgramReportingDetailsCarryTheProgram() {
        final List<Object> details = reportingDetails(enabled.call("create_billing_program_reporting_details_async", Runner.args().i32(EXTERNAL_OFFER)));
        assertEquals(0, details.get(0));
        // The details echo the program they were created for.
        assertEquals(Optional.of(EXTERNAL_OFFER), ((List<?>) ((Optional<?>) details.get(1)).get()).get(0));
        assertEquals(List.of(5, Optional.empty()),
            reportingDetails(disabled.call("create_billing_program_reporting_details_async", Runner.args().i32(EXTERNAL_OFFER))));
    }

    @Test
    public void billingProgramInformationDialogAndExternalLink() {
        for (final String entry : List.of("show_billing_program_information_dialog", "launch_external_link")) {
            assertEquals(0, enabled.call(entry, Runner.args().i32(EXTERNAL_OFFER)).code());
            assertEquals(5, disabled.call(entry, Runner.args().i32(EXTERNAL_OFFER)).code());
            // Enabling external offers does not enable program 1, so the same entry fails with 5
            // there.
            assertEquals(5, enabled.call(entry, Runner.args().i32(1)).code());
        }
    }
}
