/*
 * Checks that detachView stops delivery of a reply to a request made through addSubscription. A
 * PublishSubject plays the request and the callback records every result. After detaching, a late
 * value must reach neither onSuccess nor onFailure. A plain Application is used so that the app's
 * own start-up does not run.
 */
package com.hr.bense.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;

import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePresenterTest {

    @Test
    public void detachViewCancelsARequestStillRunning() throws InterruptedException {
        final List<String> got = new ArrayList<>();
        BasePresenter<Object, ApiStores> presenter = new BasePresenter<>();
        presenter.attachView(new Object(), ApiStores.class);
        PublishSubject<String> reply = PublishSubject.create();
        presenter.addSubscription(reply, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                got.add(model);
            }

            @Override
            public void onFailure(String msg) {
                got.add(msg);
            }

            @Override
            public void onFinish() {
            }
        });
        // Polls up to 200 × 10 ms = 2 s for the subject to gain an observer, since subscribing may
        // happen on another thread. Detaching before that would prove nothing.
        for (int i = 0; i < 200 && !reply.hasObservers(); i++) {
            Thread.sleep(10);
        }
        presenter.detachView();
        reply.onNext("late");
        // Runs any delivery posted to the main thread before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, got.size());
    }
}
