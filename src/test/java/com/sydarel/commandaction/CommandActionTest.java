/*
 * Tests CommandAction end to end by running real programs (printf, sh and a path that does not
 * exist) and recording each callback on a Recorder. Each test builds its own Recorder. Its Run
 * starts the action, waits for the closing SUCCESS or ERROR, then checks that every callback
 * arrived on the event thread. The commands expect printf and sh on the PATH.
 */
package com.sydarel.commandaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class CommandActionTest {

    /** Records every callback; done opens at the closing SUCCESS or ERROR. */
    static class Recorder implements CommandCaller {
        final List<String> events = new ArrayList<String>();
        final CountDownLatch done = new CountDownLatch(1);
        boolean offEventThread;

        public void SetStatus(ActionStatusType status, String text) {
            Record(status + ": " + text);
            if (status == ActionStatusType.SUCCESS || status == ActionStatusType.ERROR)
                done.countDown();
        }

        public void StdOutData(String stdOut) {
            Record("out: " + stdOut);
        }

        public void StdErrData(String stdErr) {
            Record("err: " + stdErr);
        }

        /**
         * Synchronized so the events and the flag written on the event thread are seen by the test
         * thread in Run.
         */
        private synchronized void Record(String event) {
            // The |= keeps the flag true once any callback has come off the event thread.
            offEventThread |= !SwingUtilities.isEventDispatchThread();
            events.add(event);
        }

        List<String> Run(String command) throws InterruptedException {
            new CommandAction(this, command, null).Go();
            // Ten seconds bounds a hung command. The latch count of one means only the first
            // SUCCESS or ERROR is waited for.
            assertTrue(done.await(10, TimeUnit.SECONDS), "the command did not finish");
            assertFalse(offEventThread, "a callback came off the event thread");
            synchronized (this) {
                return events;
            }
        }
    }

    @Test
    void quotedArgumentsArriveWholeAndSuccessComesLast() throws Exception {
        // The splitter yields printf, %s\n, /a b/in.txt, plain and @/r/list.txt. printf reuses the
        // format for each of the three arguments, giving three lines.
        List<String> events = new Recorder().Run("printf \"%s\\n\" \"/a b/in.txt\" plain \"@/r/list.txt\"");
        assertEquals(Arrays.asList("IN_PROGRESS: Running printf...", "out: /a b/in.txt", "out: plain",
                "out: @/r/list.txt", "SUCCESS: The command finished successfully."), events);
    }

    @Test
    void outputReachesItsCallbacksAndNonZeroExitIsAnError() throws Exception {
        List<String> events = new Recorder().Run("sh -c \"echo one; echo two >&2; echo three; exit 3\"");
        // The two streams are read side by side, so only each stream's own order is fixed.
        List<String> out = new ArrayList<String>();
        List<String> err = new ArrayList<String>();
        // Drops the first event, IN_PROGRESS, and the last, the exit status, leaving only output
        // lines.
        for (String event : events.subList(1, events.size() - 1))
            (event.startsWith("out: ") ? out : err).add(event);
        assertEquals("IN_PROGRESS: Running sh...", events.get(0));
        assertEquals(Arrays.asList("out: one", "out: three"), out);
        assertEquals(Arrays.asList("err: two"), err);
        assertEquals("ERROR: The command failed with exit code 3.", events.get(events.size() - 1));
    }

    @Test
    void aProgramThatCannotStartIsAnError() throws Exception {
        List<String> events = new Recorder().Run("/no/such/dir/bin/count \"a\"");
        // start() throws before IN_PROGRESS is reported, so the error is the only event.
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("ERROR: The command could not be started: "), events.get(0));
    }
}
