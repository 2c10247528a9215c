/*
 * Signs in as the seed user, opens the message list on the main screen and clicks its fourth row.
 * It follows the started intent into MessageInfoActivity, then checks that screen's title, a
 * first-line indent on the content and the back button.
 */
package com.hr.bense.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.ui.activity.MainActivity;
import com.hr.bense.ui.activity.MessageInfoActivity;

import org.junit.Test;

public class MessageFragmentTest extends AppTestBase {

    @Test
    public void aMessageRowOpensTheMessageWithItsTitleAndFirstLineIndent() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        AppCompatActivity main = launch(MainActivity.class);
        MessageFragment messages = fragment(main, MessageFragment.class);
        RecyclerView list = messages.getView().findViewById(R.id.recycler);
        // The list is expected to hold exactly ten items once the fragment has loaded its data.
        assertEquals(10, list.getAdapter().getItemCount());
        // An exact 480×800 measure and layout turns the rows into child views, so getChildAt(3) is
        // the fourth visible row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(list.getChildAt(3).performClick());
        Intent next = waitForStarted(main);
        assertEquals(MessageInfoActivity.class.getName(), next.getComponent().getClassName());

        Activity info = follow(next);
        assertEquals("消息", text(info, R.id.title));
        CharSequence content = ((TextView) info.findViewById(R.id.message_info_content)).getText();
        LeadingMarginSpan[] spans = ((Spanned) content).getSpans(0, content.length(), LeadingMarginSpan.class);
        assertEquals(1, spans.length);
        float density = info.getResources().getDisplayMetrics().density;
        // The content carries one LeadingMarginSpan that indents only the first line by 25 dp,
        // cast to int: at density 1.0 that is 25 px, and at 1.5 it is (int) 37.5 = 37.
        assertEquals((int) (25 * density), spans[0].getLeadingMargin(true));
        assertEquals(0, spans[0].getLeadingMargin(false));
        click(info, R.id.iv_back);
        assertTrue(info.isFinishing());
    }
}
