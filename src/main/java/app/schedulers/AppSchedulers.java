/*
 * Builds four Callable suppliers, each handing out one shared instance from its own nested holder
 * class, and passes them to y7.a_2.a once, in textual order, when AppSchedulers is first
 * initialised. The value returned for the IO supplier is kept in scheduler, and k_2.a is read
 * between the IO and computation calls.
 */
package app.schedulers;

import io.reactivex.internal.schedulers.b_2;
import io.reactivex.internal.schedulers.c;
import io.reactivex.internal.schedulers.d_2;
import io.reactivex.internal.schedulers.j_2;
import io.reactivex.internal.schedulers.k_2;

import java.util.concurrent.Callable;

public final class AppSchedulers {
    public static final p7.k_2 scheduler;

    static {
        y7.a_2.a(new SingleSchedulerSupplier());
        y7.a_2.a(new NewThreadSchedulerSupplier());
        scheduler = y7.a_2.a(new IoSchedulerSupplier());
        // Reading the field forces k_2 to initialise.
        int initTrigger = k_2.a;
        y7.a_2.a(new ComputationSchedulerSupplier());
    }

    public static final class NewThreadSchedulerSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    /**
     * Java initialises a holder class on first access to its field, so each instance is built
     * once, lazily, under the class-initialisation lock, and every call of its supplier returns
     * that same object.
     */
    public static final class NewThreadHolder {
        public static final b_2 instance = new b_2();
    }

    public static final class SingleSchedulerSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final j_2 instance = new j_2();
    }

    public static final class ComputationSchedulerSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final d_2 instance = new d_2();
    }

    public static final class IoSchedulerSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return IoHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final c instance = new c();
    }
}
