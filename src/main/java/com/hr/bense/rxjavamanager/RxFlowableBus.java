/*
 * Process-wide event bus built on RxJava processors and reached through one lazily created
 * singleton. It offers two separate channels. In the first, postComm feeds one shared
 * PublishProcessor that every subscribe consumer listens on, and the resulting Disposables are
 * grouped by a caller tag so unSubscribe or unSubscribeAll can cancel them. In the second,
 * register hands out a new PublishProcessor per call, kept in per-tag lists that post and postAll
 * push values into until unregister drops them. Both channels are publish processors, so a
 * listener only sees values posted after it joined; nothing is replayed.
 */
package com.hr.bense.rxjavamanager;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxFlowableBus {
    private final static String TAG = RxFlowableBus.class.getSimpleName();

    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * built object.
     */
    private static volatile RxFlowableBus instance;

    /**
     * Shared processor for the subscribe/postComm channel, created on first use by either method;
     * it is a raw type so any object can pass through.
     */
    private FlowableProcessor flowable;

    /**
     * Maps a tag to the processors handed out by register; the lists are CopyOnWriteArrayList, so
     * post can iterate while register or unregister change them.
     */
    private ConcurrentHashMap<Object, List<FlowableProcessor>> processorMapper = new ConcurrentHashMap<>();
    /**
     * Maps a tag to the Disposables from subscribe, one entry per subscribe call.
     */
    private ConcurrentHashMap<Object, CopyOnWriteArrayList<Disposable>> disposableMapper = new ConcurrentHashMap<>();

    private RxFlowableBus() {}

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static RxFlowableBus getInstance() {
        if (instance == null) {
            synchronized (RxFlowableBus.class) {
                if (instance == null) {
                    instance = new RxFlowableBus();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化简单发布-订阅事件总线
     */
    private void initSimpleFlowable() {
        flowable = PublishProcessor.create();
    }

    /**
     * 注册订阅
     */
    public void subscribe(@NonNull Object tag, @NonNull Consumer consumer) {
        if (flowable == null) {
            initSimpleFlowable();
        }

        Disposable d = flowable.subscribe(consumer);
        if (disposableMapper == null) {
            disposableMapper = new ConcurrentHashMap<>();
        }

        // The first subscription for a tag creates its list; later ones append to it.
        CopyOnWriteArrayList<Disposable> disposableList = disposableMapper.get(tag);
        if (disposableList == null) {
            disposableList = new CopyOnWriteArrayList<>();
            disposableMapper.put(tag, disposableList);
        }

        disposableList.add(d);
    }

    /**
     * Reaches every consumer added through subscribe, under any tag; anything posted before the
     * first subscribe is dropped.
     */
    public void postComm(Object content) {
        if (flowable == null) {
            initSimpleFlowable();
        }

        flowable.onNext(content);
    }

    /**
     * 解订阅
     */
    public void unSubscribe(@NonNull Object tag) {
        Log.d(TAG, "[unSubscribe:" + tag + "]disposableMapper: " + disposableMapper.size());
        List<Disposable> disposables = disposableMapper.get(tag);
        if (disposables != null) {
            Log.d(TAG, "[unSubscribe:" + tag + "]disposables: " + disposables.size());
            for (Disposable disposable : disposables) {
                Log.d(TAG, "[unSubscribe:" + tag + "]disposable: " + disposable);
                if ((null != disposable)) {
                    disposable.dispose();
                }
                Log.d(TAG, "[unSubscribe:" + tag + "]disposable: " + disposable.isDisposed());
                disposables.remove(disposable);
            }
        }
        if (isEmpty(disposables)) {
            disposableMapper.remove(tag);
        }
    }

    /**
     * 解除所有订阅
     */
    public void unSubscribeAll() {
        if (disposableMapper != null) {
            for (List<Disposable> list : disposableMapper.values()) {
                if ((null != list) && (list.size() > 0)) {
                    for (Disposable disposable : list) {
                        if ((null != disposable)) {
                            disposable.dispose();
                        }
                        list.remove(disposable);
                    }
                }
            }
            disposableMapper.clear();
        }
    }

    /**
     * 添加订阅对象
     */
    public <T> Flowable<T> register(@NonNull Object tag) {
        List<FlowableProcessor> processorList = processorMapper.get(tag);
        if (processorList == null) {
            processorList = new CopyOnWriteArrayList<>();
            List<FlowableProcessor> raced = processorMapper.putIfAbsent(tag, processorList);
            if (raced != null) {
                processorList = raced;
            }
        }

        FlowableProcessor<T> processor = PublishProcessor.create();
        processorList.add(processor);
        return processor;
    }

    /**
     * 移除订阅对象
     */
    public void unregister(@NonNull Object tag, @NonNull Flowable flowable) {
        List<FlowableProcessor> processors = processorMapper.get(tag);
        if (processors != null) {
            if ((null != flowable) && processors.contains(flowable)) {
                processors.remove(flowable);
            }
            if (isEmpty(processors)) {
                processorMapper.remove(tag);
            }

        }

    }

    /**
     * 推送
     */
    public void postAll(@NonNull Object content) {
        if (processorMapper == null) {
            return;
        }
        for (Object key : ((AbstractMap) processorMapper).keySet()) {
            post(key, content);
        }
    }

    /**
     * 推送
     */
    public void post(@NonNull Object content) {
        post(content.getClass().getName(), content);
    }

    /**
     * 推送内容
     */
    public void post(@NonNull Object tag, @NonNull Object content) {
        // For an unknown tag or an empty list nothing happens; onNext runs on the posting thread.
        List<FlowableProcessor> processorList = processorMapper.get(tag);
        if (!isEmpty(processorList)) {
            for (FlowableProcessor processor : processorList) {
                processor.onNext(content);
            }
        }
    }

    /**
     * 是否为空
     */
    private boolean isEmpty(Collection c) {
        return null == c || c.isEmpty();
    }
}
