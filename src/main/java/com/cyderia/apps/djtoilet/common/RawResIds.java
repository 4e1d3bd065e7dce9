/*
 * Table of raw audio resource ids that DjToilet.onCreate reads by reflection. Each public field
 * name is matched with a StringResIds field of the same name, and its prefix decides which button
 * row it joins. The fields must stay public static ints, because they are read with getInt on a
 * null target.
 */
package com.cyderia.apps.djtoilet.common;

public final class RawResIds
{
  /**
   * Has no StringResIds twin, so onCreate skips it. SoundInitTask loads it and LoopPlayerTask
   * plays it directly as the intro effect.
   */
  public static final int fart = 2131034112;
  /**
   * Fields starting with loop become loop buttons; loop00 is also the track LoopPlayerTask starts
   * on the title screen.
   */
  public static final int loop00 = 2131034113;
  public static final int loop01 = 2131034114;
  public static final int loop02 = 2131034115;
  public static final int loop03 = 2131034116;
  public static final int loop04 = 2131034117;
  public static final int loop05 = 2131034118;
  public static final int loop06 = 2131034119;
  public static final int loop07 = 2131034120;
  public static final int loop08 = 2131034121;
  public static final int loop09 = 2131034122;
  /**
   * Fields starting with sfx become effect buttons and are preloaded by SoundInitTask. Adding one
   * here needs a matching StringResIds field, or it is silently dropped.
   */
  public static final int sfx_accelerate = 2131034123;
  public static final int sfx_applause = 2131034124;
  public static final int sfx_buzzz = 2131034125;
  public static final int sfx_cartoon_charge = 2131034126;
  public static final int sfx_chupacabras = 2131034127;
  public static final int sfx_cuckoo_goes_bananas = 2131034128;
  public static final int sfx_diesel_cummins_start_up = 2131034129;
  public static final int sfx_dog_barking = 2131034130;
  public static final int sfx_dog_barking02 = 2131034131;
  public static final int sfx_jawsharp = 2131034132;
  public static final int sfx_klaxon_horn_rasp = 2131034133;
  public static final int sfx_lion_growl = 2131034134;
  public static final int sfx_lion_roar = 2131034135;
  public static final int sfx_lion_roar02 = 2131034136;
  public static final int sfx_machinegun_shots = 2131034137;
  public static final int sfx_military_alarm = 2131034138;
  public static final int sfx_monkey = 2131034139;
  public static final int sfx_monkey_laughing = 2131034140;
  public static final int sfx_moo01 = 2131034141;
  public static final int sfx_moo02 = 2131034142;
  public static final int sfx_plane_effect = 2131034143;
  public static final int sfx_sheep_baa = 2131034144;
  public static final int sfx_shotgun01 = 2131034145;
  public static final int sfx_star_trek_red_alert = 2131034146;
  public static final int sfx_turkey = 2131034147;
  public static final int sfx_vtwin_starting = 2131034148;
  public static final int sfx_warning_klaxon = 2131034149;
  public static final int sfx_werewolf = 2131034150;
  public static final int sfx_whistle01 = 2131034151;
  public static final int sfx_zweee = 2131034152;
}
