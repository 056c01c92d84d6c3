// Stand-in for the Zendesk Core SDK's retry action (not served); the code calls none of its members.
package zendesk.core;

public interface RetryAction {
}
