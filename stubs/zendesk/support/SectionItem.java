// Stand-in for the Zendesk Support SDK's help center section item (not served); the code uses it only as a type.
package zendesk.support;

public class SectionItem {
}
