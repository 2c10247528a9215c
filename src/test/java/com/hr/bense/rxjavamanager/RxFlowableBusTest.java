/*
 * Checks the two channels of the singleton RxFlowableBus. With register/post/unregister, each
 * Flowable registered under a tag receives posts to that tag only. With
 * subscribe/postComm/unSubscribe, postComm reaches every subscribed tag. Deliveries are asserted
 * right after posting, so they must arrive synchronously on the calling thread.
 */
package com.hr.bense.rxjavamanager;

import static org.junit.Assert.assertEquals;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxFlowableBusTest {

    /**
     * getInstance returns one shared bus, so each test unregisters what it registered; otherwise
     * tags would carry over into other tests.
     */
    private final RxFlowableBus bus = RxFlowableBus.getInstance();

    private static Consumer<Object> into(final List<Object> got) {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                got.add(o);
            }
        };
    }

    @Test
    public void postReachesEveryFlowableOfItsTagOnlyAndNothingAfterUnregister() {
        List<Object> a = new ArrayList<>(), b = new ArrayList<>(), other = new ArrayList<>();
        Flowable<Object> fa = bus.register("busTag");
        // Two registrations under one tag yield separate flowables, and both receive the post.
        Flowable<Object> fb = bus.register("busTag");
        Flowable<Object> fo = bus.register("otherTag");
        fa.subscribe(into(a));
        fb.subscribe(into(b));
        fo.subscribe(into(other));

        bus.post("busTag", 1);
        assertEquals(1, a.size());
        assertEquals(1, b.size());
        assertEquals(0, other.size());

        // Unregistering fa must leave fb, on the same tag, still receiving.
        bus.unregister("busTag", fa);
        bus.post("busTag", 2);
        assertEquals(1, a.size());
        assertEquals(2, b.size());
        bus.unregister("busTag", fb);
        bus.unregister("otherTag", fo);
    }

    @Test
    public void postCommReachesSubscribersUntilTheirTagIsUnsubscribed() {
        List<Object> x = new ArrayList<>(), y = new ArrayList<>();
        bus.subscribe("x", into(x));
        bus.subscribe("y", into(y));
        bus.postComm("hello");
        assertEquals(1, x.size());
        assertEquals(1, y.size());

        bus.unSubscribe("x");
        bus.postComm("again");
        assertEquals(1, x.size());
        assertEquals(2, y.size());
        bus.unSubscribe("y");
    }

    @Test
    public void unSubscribeKeepsTheFlowablesRegisteredUnderTheSameTag() {
        List<Object> got = new ArrayList<>();
        Flowable<Object> f = bus.register("both");
        f.subscribe(into(got));
        // This subscription shares the tag "both" with the registered flowable; unSubscribe must
        // drop only the subscription.
        bus.subscribe("both", into(new ArrayList<>()));
        bus.unSubscribe("both");
        bus.post("both", 1);
        assertEquals(1, got.size());
        bus.unregister("both", f);
    }
}
