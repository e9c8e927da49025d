package com.dalnera.common.lispy.lang;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * What one evaluation keeps while it runs: the calls being evaluated, for the stack frames of its
 * errors.
 */
public final class BloksLispyInterpreterState {
    private final ArrayDeque<LispyCall> mCalls = new ArrayDeque<>();

    void enterCall(LispyCall call) {
        mCalls.push(call);
    }

    void exitCall() {
        mCalls.pop();
    }

    /**
     * One frame for each call being evaluated, innermost first, as "name@offset".
     */
    List<String> getLispyStackTrace() {
        List<String> frames = new ArrayList<>(mCalls.size());
        for (LispyCall call : mCalls) {
            frames.add(call.getName() + "@" + call.getOffset());
        }
        return frames;
    }
}
