/*
 * Holder pairing a raw audio resource id with its field name and the string id used for its button
 * label.
 */
package com.cyderia.apps.djtoilet.common;

public final class SoundEntry
{
  private String name;
  public int rawResId;
  public int stringResId;

  public SoundEntry(int rawResId, String name, int stringResId)
  {
    this.rawResId = rawResId;
    this.name = name;
    this.stringResId = stringResId;
  }
}
