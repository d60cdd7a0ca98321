package com.sydarel.commandaction;

/**
 * Implemented by the dialogs that start a CommandAction. CommandAction calls these on the Swing
 * event thread, in the order the events happened.
 */
public interface CommandCaller {

    public void SetStatus(ActionStatusType actionStatus, String statusString);

    /** One line of the command's standard output, without its line end. */
    public void StdOutData(String stdOut);

    /** One line of the command's standard error, without its line end. */
    public void StdErrData(String stdErr);
}
