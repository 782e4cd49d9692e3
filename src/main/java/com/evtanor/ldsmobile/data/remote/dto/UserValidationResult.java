/*
 * Pairs an Integer result with a String reason. ValidateUserResponseDto carries one of these as
 * its data, and this class does not interpret either value.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class UserValidationResult {

    private Integer result;
    private String reason;

    public UserValidationResult() {
    }

    public String getReason() {
        return reason;
    }

    public Integer getResult() {
        return result;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
