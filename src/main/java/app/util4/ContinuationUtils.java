/*
 * Holds a string interleaving helper and the logic that resumes a suspended ResultChannel with a
 * result. A DispatchedResume is handed to its dispatcher when one is needed. Otherwise it is
 * queued on the current thread's active loop, or run inline with a cancellation check, after which
 * queued events are drained. Any other channel is resumed directly. A shared INSTANCE also acts as
 * a ValueSource returning the ConfigFlags number as an int.
 */
package app.util4;

import androidx.appcompat.widget.m_2;

import app.common.ResultChannel;
import app.common.TaskContext;

import app.events.ConfigFlags;

import app.service.ChannelResult;
import app.service.DispatchedResume;
import app.service.ThreadContexts;

import app.util.AppUtils;

import config.SourceRegistry;
import config.Sources;
import config.ValueSource;

import coroutines.core.ApprovalLineCallback;
import coroutines.core.CancellableResult;
import coroutines.core.LoopHolder;
import coroutines.core.MailReadInjectable;
import coroutines.core.MoveCallback;
import coroutines.core.UndispatchedCall;

import functions.Transform;

import java.util.concurrent.CancellationException;

public class ContinuationUtils implements ValueSource {
    public static final ChannelResult UNDEFINED = new ChannelResult("UNDEFINED");
    public static final ChannelResult REUSABLE_CLAIMED = new ChannelResult("REUSABLE_CLAIMED");


    public ContinuationUtils(int value, float first, float second) {
    }

    public ContinuationUtils() {
    }


    // Alternates the characters of both strings; str1 may be at most one character longer than str2.
    public static String interleave(String str1, String str2) {
        // Only a difference of 0 or 1 is accepted; a longer str2 or a str1 two or more characters
        // longer throws.
        int originalDiff = str1.length() - str2.length();
        int diff;
        if(0 <= originalDiff && 1 >= originalDiff) {
            if(0 < originalDiff){
                // The builder is sized to the exact output length: "abc" and "de" give 5, and two
                // equal strings of length 2 give 4.
                diff = str1.length() + str2.length();
            } else
                diff = 2 * str1.length(); // or str2.length
        } else
            throw new IllegalArgumentException("Invalid input received");

        StringBuilder interleaved = new StringBuilder(diff);

        int i = 0;
        // Each str1 character is followed by the str2 character at the same index while one
        // exists, so "abc" and "de" yield "adbec".
        for (i = 0;  i < str1.length(); i++) {
            interleaved.append(str1.charAt(i));
            if(str2.length() > i){
                interleaved.append(str2.charAt(i));
            }
        }
        return interleaved.toString();
    }


    public static void resumeCancellable(final ResultChannel contin, final Object result,
         Transform onCancellation) {
        // Only a DispatchedResume gets dispatch and cancellation handling; any other channel is
        // resumed at once.
        if (contin instanceof DispatchedResume) {

            Object legacyResult = AppUtils.resultOf(result, onCancellation);

            DispatchedResume actualContin = (DispatchedResume)contin;
            // When the dispatcher needs a dispatch, the result is stored on the continuation with
            // resume mode 1, and the continuation is passed to the dispatcher as the runnable.
            if(actualContin.dispatcher.isDispatchNeeded(actualContin.getContext())) {
                actualContin.state = legacyResult;
                actualContin.resumeMode = 1;
                actualContin.dispatcher.dispatch(actualContin.getContext(), actualContin);
            } else {
                // resume on the event loop of the current thread
                LoopHolder eventLoop = LoopHolder.listLoop;
                MailReadInjectable actualTread = LoopHolder.currentThread();
                // An active loop on this thread means a resume is already running here, so the
                // continuation is queued rather than run nested.
                if (actualTread.isLoopActive()) {
                    actualContin.state = legacyResult;
                    actualContin.resumeMode = 1;
                    actualTread.enqueue(actualContin);
                } else {
                    // The use count marks this thread's loop as busy during the inline run, so
                    // nested resumes queue up instead of recursing.
                    actualTread.incrementUseCount(true);
                    try {
                        boolean isCancelled = false;
                        MoveCallback jobState = actualContin.getContext().get(MoveCallback.Key.INSTANCE);
                        // An inactive job means cancellation: the result's onCancellation handler
                        // runs if it has one, the continuation is resumed with a value built from
                        // the exception, and the normal resume is skipped.
                        if(jobState != null && !jobState.isActive()){
                            CancellationException cEx = jobState.getCancellationException();
                            if(legacyResult instanceof CancellableResult){
                                ((CancellableResult)legacyResult).onCancellation.invoke(cEx);
                            }
                            actualContin.resumeWith(m_2.a(cEx));
                            isCancelled = true;
                        }
                        if(!isCancelled) {
                            ResultChannel directContin = actualContin.continuation;
                            Object stateValue = actualContin.countOrElement;
                            TaskContext actualContext = directContin.getContext();
                            Object regContinCtx = ThreadContexts.updateContext(actualContext, stateValue);
                            UndispatchedCall handle = null;
                            // An undispatched handle is only set up when updating the context
                            // actually installed thread-context elements.
                            if (regContinCtx != ThreadContexts.NO_ELEMENTS) {
                                handle = ApprovalLineCallback
                                    .updateUndispatched(directContin, actualContext, regContinCtx);
                            }
                            try {
                                actualContin.continuation.resumeWith(result);
                            } finally {
                                // The previous thread context is restored unless an undispatched
                                // handle reports that it should not be cleared yet.
                                if (handle == null || handle.clearThreadContext())
                                    ThreadContexts.restoreContext(actualContext, regContinCtx);
                            }
                        }
                        // run the events queued meanwhile
                        while (actualTread.processNextEvent()) {
                        }
                    } catch (Throwable e){
                        try {
                            actualContin.handleFatalException(e, null);
                        } catch (Throwable t) {
                            // The count must be released here, since the rethrow skips the
                            // decrement that follows the try block.
                            actualTread.decrementUseCount(true);
                            throw t;
                        }
                    }
                    actualTread.decrementUseCount(true);
                }
            }
        } else {
            contin.resumeWith(result);
        }
    }

    // Resumes without a cancellation handler; onCancellation and flags are not used.
    public static void resumeCancellableDefault(
         ResultChannel continuation, final Object result, Transform onCancellation, int flags
    ) {
        resumeCancellable(continuation, result, null);
    }

    public static final ContinuationUtils INSTANCE = new ContinuationUtils();


    @Override
    public Object get() {
        SourceRegistry registry = Sources.current;
        // The configured number is narrowed to int before being returned.
        return (int) ConfigFlags.INSTANCE.get().getNumber();
    }

}
