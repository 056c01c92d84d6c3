/*
 * Contract for loading help articles, with results delivered through a ResultCallback.
 */
package zendesk.support.guide;

import com.free.vpn.proxy.hotspot.ResultCallback;

import java.util.List;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, ResultCallback callback);

    /**
     * Loads the articles of the single given section, with label names passed alongside.
     */
    void getArticlesForSection(SectionItem section, String[] labelNames, ResultCallback callback);
}
