/*
 * Runs a list of interceptors in order by handing each one a new chain object that points at the
 * next position, so an interceptor moves the flow on by calling proceed on the chain it receives.
 * All chain objects built from one chain share the same ChainState and ChainHead. The stop flag in
 * ChainState halts every later proceed. ChainHead records the chain that last started an
 * interceptor, so stop, pause and resume reach that chain's running interceptor, treated as a
 * Session, through dispatch.
 */
package com.meltara.speech.voicereadsdk.chain;

import android.webkit.ValueCallback;

import java.util.List;

/**
 * 拦截器链条，用于链条式数据的流通
 */
public class InterceptorChain implements Interceptor.Controllable {

    public int index;
    public List<Interceptor> links;
    public ChainHead head;
    public ChainState state;

    public InterceptorChain(List<Interceptor> links) {
        this(links, 0, new ChainState(), new ChainHead());
    }

    /**
     * This constructor leaves links null, so links must be assigned before proceed is called.
     */
    public InterceptorChain() {
        this.index = 0;
        this.state = new ChainState();
        this.head = new ChainHead();
    }

    public InterceptorChain(List<Interceptor> links, int index, ChainState state, ChainHead head) {
        this.index = index;
        this.links = links;
        this.head = head;
        this.state = state;
    }

    /**
     * 处理拦截器的继续执行
     */
    public void proceed() {
        if (state.stopped) {
            return;
        }
        if (index < links.size()) {
            Interceptor interceptor = links.get(index);
            // The next chain shares state and head and sits one step further; e.g. a chain at
            // index 0 runs links[0] and hands it a chain at index 1, whose proceed runs links[1].
            InterceptorChain nextChain = new InterceptorChain(links, index + 1, state, head);
            // Set before intercept runs, so a dispatch made while the interceptor is working finds
            // this chain and, through its index, the running interceptor.
            head.chain = this;
            interceptor.intercept(nextChain);
        }
    }

    public static class ChainHead {
        public InterceptorChain chain;
    }

    // 把事件交给当前所处的链节点；若当前节点就是本链，则交给它正在执行的拦截器
    public final void dispatch(final ValueCallback<Session> callback) {
        Session current = head.chain;
        if (current != null) {
            if (current == this) {
                // Once the index is past the last link, no interceptor is running and the event is
                // dropped.
                if (index >= links.size()) {
                    return;
                }
                current = links.get(index);
            }
            callback.onReceiveValue(current);
        }
    }

    @Override
    public void stop() {
        // The flag is set before dispatching, so any later proceed on any chain sharing this state
        // returns at once.
        state.stopped = true;
        dispatch(new ValueCallback<Session>() {
            @Override
            public void onReceiveValue(Session session) {
                session.stop();
            }
        });
    }

    @Override
    public void pause() {
        dispatch(new ValueCallback<Session>() {
            @Override
            public void onReceiveValue(Session session) {
                session.pause();
            }
        });
    }

    @Override
    public void resume() {
        dispatch(new ValueCallback<Session>() {
            @Override
            public void onReceiveValue(Session session) {
                session.resume();
            }
        });
    }
}
