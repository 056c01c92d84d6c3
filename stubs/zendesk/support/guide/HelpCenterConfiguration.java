// Stand-in for the Zendesk Support SDK's help center configuration (not served); the code uses it only as a type.
package zendesk.support.guide;

public class HelpCenterConfiguration {
}
