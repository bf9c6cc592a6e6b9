/*
 * Holds one day's note as a plain bean: a nullable database id, a date in milliseconds, and three
 * int fields. RecordDao reads and writes every field through the getters and setters. The
 * no-argument constructor leaves the numbers at 0 and the id null.
 */
package com.talmedex.android.apps.melon.bean;

/**
 * What was noted for one day: flow and pain ratings and whether love was made (1) or not (0).
 */
public class Record {
  /**
   * Stays null until RecordDao inserts the row and writes back its row id.
   */
  private Long id;
  private long date;
  private int flow;
  private int pain;
  private int makeLove;

  public Record() {
  }

  public Record(Long id, long date, int flow, int pain, int makeLove) {
    this.id = id;
    this.date = date;
    this.flow = flow;
    this.pain = pain;
    this.makeLove = makeLove;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public long getDate() {
    return date;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public int getFlow() {
    return flow;
  }

  public void setFlow(int flow) {
    this.flow = flow;
  }

  public int getPain() {
    return pain;
  }

  public void setPain(int pain) {
    this.pain = pain;
  }

  public int getMakeLove() {
    return makeLove;
  }

  public void setMakeLove(int makeLove) {
    this.makeLove = makeLove;
  }
}
