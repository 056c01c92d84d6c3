/*
 * Presenter contract: init takes the help center configuration, onResume hands over the view,
 * onPause and onLoad mark lifecycle points, onSearchSubmit takes a query, and two boolean queries
 * decide menu item visibility.
 */
package zendesk.support.guide;

import com.free.vpn.proxy.hotspot.ConfigurationItem;

import java.util.List;

import zendesk.core.RetryAction;

public interface HelpCenterMvp$Presenter {
    void init(HelpCenterConfiguration configuration, List<ConfigurationItem> configurations);

    /**
     * Receives an error category together with a RetryAction for repeating the failed step.
     */
    void onErrorWithRetry(HelpCenterMvp$ErrorType errorType, RetryAction retryAction);

    void onLoad();

    void onPause();

    void onResume(HelpCenterMvp$View view);

    void onSearchSubmit(String query);

    boolean shouldShowConversationsMenuItem();

    boolean shouldShowSearchMenuItem();
}
