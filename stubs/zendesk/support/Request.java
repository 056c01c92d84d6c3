// Stand-in for the Zendesk Support SDK's support request (not served): the code reads only when
// its public part was last updated.
package zendesk.support;

import java.util.Date;

public class Request {
    private Date publicUpdatedAt;

    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }
}
