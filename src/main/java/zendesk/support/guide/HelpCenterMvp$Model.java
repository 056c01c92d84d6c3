/*
 * Contract for fetching help center settings and running a search filtered by category ids,
 * section ids and label names, both answering through a ResultCallback.
 */
package zendesk.support.guide;

import com.free.vpn.proxy.hotspot.ResultCallback;

import java.util.List;

public interface HelpCenterMvp$Model {
    void getSettings(ResultCallback callback);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, ResultCallback callback);
}
