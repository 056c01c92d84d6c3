// Stand-in for the Zendesk Support SDK's comments response (not served): the comments of a support request.
package zendesk.support;

import java.util.List;

public class CommentsResponse {
    private final List<Object> comments;

    public CommentsResponse(List<Object> comments) {
        this.comments = comments;
    }

    public List<Object> getComments() {
        return comments;
    }
}
