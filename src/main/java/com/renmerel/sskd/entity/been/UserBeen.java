/*
 * A plain holder for the profile, set and read through pairs of getters and setters. The ranges in
 * the class comment are not enforced: the setters accept any int or string, so callers must keep
 * sex, edu and career valid.
 */
package com.renmerel.sskd.entity.been;

/**
 * The profile: birth as "year-month-day", sex 0..2, edu 0..6, career a JobItemBeen id.
 */
public class UserBeen {
    private String nick;
    private String portrait;
    /**
     * birth is kept as text, so no date parsing or checking happens here; BirthRequest sends the
     * same text format.
     */
    private String birth;
    private int sex;
    private int career;
    private int edu;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCareer() {
        return career;
    }

    public void setCareer(int career) {
        this.career = career;
    }

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }
}
