// Stand-in for the Branch SDK (io.branch, not served): the integration validator's dialog row, with only the static field the app reads.
package io.branch.referral.validators;

public class IntegrationValidatorDialogRowItem {
    public static int a;
}
