/*
 * Groups the task section's data, which ActivityTaskResult carries as its data. Each value is
 * stored and returned exactly as set, with no checks.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ActivityTaskBeen;

import java.util.List;

/**
 * The task section: users taking part, the three promotion texts and the tasks.
 */
public class ActivityTaskBody {
    /**
     * A plain int, so it reads 0 until set, and that can't be told apart from a real count of
     * zero.
     */
    private int userCount;
    private String oldText1;
    private String oldText2;
    private String oldText3;
    /**
     * tasks is null until set, so callers must handle null as well as an empty list.
     */
    private List<ActivityTaskBeen> tasks;

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getOldText1() {
        return oldText1;
    }

    public void setOldText1(String oldText1) {
        this.oldText1 = oldText1;
    }

    public String getOldText2() {
        return oldText2;
    }

    public void setOldText2(String oldText2) {
        this.oldText2 = oldText2;
    }

    public String getOldText3() {
        return oldText3;
    }

    public void setOldText3(String oldText3) {
        this.oldText3 = oldText3;
    }

    public List<ActivityTaskBeen> getTasks() {
        return tasks;
    }

    public void setTasks(List<ActivityTaskBeen> tasks) {
        this.tasks = tasks;
    }
}
