// Stand-in for the Zendesk Support SDK's support request (not served); the code uses it only as a type.
package zendesk.support;

public class Request {
}
