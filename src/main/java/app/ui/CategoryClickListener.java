/*
 * Click handler for a flow layout shown inside a bottom sheet. Tapping an item posts a
 * SwitchLibraryCategoryEvent carrying the item's position to the default EventBus, and then
 * dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.bradalix.pixel.common.model.event.SwitchLibraryCategoryEvent;
import com.bradalix.pixel.common.widget.flow.AutoFlowLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

public final class CategoryClickListener implements AutoFlowLayout.OnItemClickListener {
    public final BottomSheetDialog dialog;

    public CategoryClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, View view) {
        SwitchLibraryCategoryEvent event = new SwitchLibraryCategoryEvent(position);
        // The event is posted before dismiss(), so subscribers that use EventBus's default posting
        // thread mode run inside post() while the sheet is still open.
        EventBus.getDefault().post(event);
        dialog.dismiss();
    }
}
