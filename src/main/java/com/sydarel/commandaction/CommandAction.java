package com.sydarel.commandaction;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Runs one command line on a thread of its own and reports its status and output back to the
 * CommandCaller on the Swing event thread.
 */
public class CommandAction implements Runnable {

    private CommandCaller caller;
    private String command;
    private File cwd;

    /**
     * @param cwd the working directory of the command; null runs it in the program's own
     */
    public CommandAction(CommandCaller caller, String command, File cwd) {
        this.caller = caller;
        this.command = command;
        this.cwd = cwd;
    }

    /**
     * Returns at once; the command runs on a new thread.
     */
    public void Go() {
        new Thread(this).start();
    }

    public void run() {
        List<String> args = SplitCommand(command);
        Process process;
        try {
            process = new ProcessBuilder(args).directory(cwd).start();
        } catch (IOException ex) {
            Report(ActionStatusType.ERROR, "The command could not be started: " + ex.getMessage());
            return;
        }
        Report(ActionStatusType.IN_PROGRESS, "Running " + new File(args.get(0)).getName() + "...");

        final InputStream errStream = process.getErrorStream();
        Thread errThread = new Thread(new Runnable() {
            public void run() {
                ReadLines(errStream, false);
            }
        });
        errThread.start();
        ReadLines(process.getInputStream(), true);
        try {
            errThread.join();
            int exitCode = process.waitFor();
            if (exitCode == 0)
                Report(ActionStatusType.SUCCESS, "The command finished successfully.");
            else
                Report(ActionStatusType.ERROR, "The command failed with exit code " + exitCode + ".");
        } catch (InterruptedException ex) {
            Report(ActionStatusType.ERROR, "The command was interrupted.");
        }
    }

    /**
     * Whitespace separates the arguments, and a part in double quotes is kept whole without its
     * quotes. For example, a "b c" "@d" gives a, b c and @d.
     */
    static List<String> SplitCommand(String command) {
        List<String> args = new ArrayList<String>();
        StringBuilder arg = new StringBuilder();
        boolean quoted = false;
        boolean inArg = false;
        for (char c : command.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                inArg = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (inArg)
                    args.add(arg.toString());
                arg.setLength(0);
                inArg = false;
            } else {
                arg.append(c);
                inArg = true;
            }
        }
        if (inArg)
            args.add(arg.toString());
        return args;
    }

    private void ReadLines(InputStream stream, final boolean stdOut) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                final String text = line;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (stdOut)
                            caller.StdOutData(text);
                        else
                            caller.StdErrData(text);
                    }
                });
            }
            reader.close();
        } catch (IOException ex) {
            Report(ActionStatusType.ERROR, "Reading the command's output failed: " + ex.getMessage());
        }
    }

    private void Report(final ActionStatusType status, final String message) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                caller.SetStatus(status, message);
            }
        });
    }
}
