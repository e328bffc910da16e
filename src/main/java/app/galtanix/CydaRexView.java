/*
 * Screen contract the presenter drives: list display, row removal by position, title text and
 * empty state, with progress and messages inherited through MessageView.
 */
package app.galtanix;

import com.torderel.accountManagement.ui.base.MessageView;

import cydarex.CheckCydaRexResponse;

import java.util.List;

public interface CydaRexView extends MessageView {


    void showSessions(List<CheckCydaRexResponse> sessions);

    void removeSessionItem(int position);

    void showDeactivationSuccess();

    void showError(String message);

    void showEmptyState();

    void showTitle(String s);
}
