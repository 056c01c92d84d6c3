// Stand-in for the Zendesk Support SDK's help center view (not served); the code calls none of its members.
package zendesk.support.guide;

public interface HelpCenterMvp$View {
}
