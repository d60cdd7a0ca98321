package com.sydarel.commandaction;

/**
 * The states a running action reports to its CommandCaller through SetStatus.
 */
public enum ActionStatusType {
    IN_PROGRESS,
    SUCCESS,
    ERROR,
    COMPLETE
}
