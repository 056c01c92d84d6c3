// Stand-in for the Zendesk Support SDK's help center error type (not served); the code names no value of it.
package zendesk.support.guide;

public enum HelpCenterMvp$ErrorType {
}
