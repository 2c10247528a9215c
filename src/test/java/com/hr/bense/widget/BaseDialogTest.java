/*
 * Shows a BaseDialog on a plain themed Activity, clicks one of its buttons and checks that the
 * dialog closed and that its listener was called exactly once. The commit button reports 1 and the
 * cancle button reports 0.
 */
package com.hr.bense.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import com.hr.bense.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs with the plain Application and not AppTestBase, so none of the app's test setup or server
 * applies to this dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseDialogTest {

    private int clickAndReport(int buttonId) {
        // Each call builds a new activity and dialog, so the two clicks in the test share no
        // state; setTheme gives the activity AppTheme before the dialog is created from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        BaseDialog dialog = new BaseDialog(activity);
        final List<Integer> which = new ArrayList<>();
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                which.add(w);
            }
        });
        dialog.show();
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, which.size());
        // Returns the which value the dialog passed to its single listener call.
        return which.get(0);
    }

    @Test
    public void commitReportsOneAndCancelReportsZero() {
        assertEquals(1, clickAndReport(R.id.commit));
        assertEquals(0, clickAndReport(R.id.cancle));
    }
}
