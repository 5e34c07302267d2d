// Stand-in for the SDK async library's chain: an action run on one scheduler, whose result is
// handed to the next step on another (by default the IO and the main thread).
package com.calverex.smart.asynclib;

import com.calverex.smart.asynclib.rx.functions.Call;
import com.calverex.smart.asynclib.schedulers.Scheduler;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;

import java.util.function.Consumer;

public class Async<T> {
    private final Call<T> action;
    private Scheduler actionOn = ThreadEnv.io();
    private Scheduler nextOn = ThreadEnv.ui();

    private Async(Call<T> action) {
        this.action = action;
    }

    public static <T> Async<T> action(Call<T> action) {
        return new Async<>(action);
    }

    public Async<T> actionOn(Scheduler scheduler) {
        actionOn = scheduler;
        return this;
    }

    public Async<T> nextOn(Scheduler scheduler) {
        nextOn = scheduler;
        return this;
    }

    public void finish(Consumer<T> next) {
        actionOn.execute(() -> {
            T result = action.call();
            nextOn.execute(() -> next.accept(result));
        });
    }
}
