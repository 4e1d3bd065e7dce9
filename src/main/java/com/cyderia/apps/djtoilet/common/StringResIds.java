/*
 * Table of string resource ids. DjToilet.onCreate looks up a field here by the name of each
 * RawResIds field and uses its value as that button's label.
 */
package com.cyderia.apps.djtoilet.common;

public final class StringResIds
{
  /**
   * Fields with no RawResIds twin, such as app_name, loading, the banner entries and tagline, are
   * never reached by that lookup.
   */
  public static final int app_name = 2131099648;
  public static final int bannerAnbrain = 2131099652;
  public static final int bannerDjToilet = 2131099653;
  public static final int bannerCyderia = 2131099651;
  public static final int loading = 2131099649;
  /**
   * Names must match RawResIds exactly. A missing or misspelt name drops that sound from the
   * dashboard, because NoSuchFieldException is caught and the field is skipped.
   */
  public static final int loop00 = 2131099654;
  public static final int loop01 = 2131099655;
  public static final int loop02 = 2131099656;
  public static final int loop03 = 2131099657;
  public static final int loop04 = 2131099658;
  public static final int loop05 = 2131099659;
  public static final int loop06 = 2131099660;
  public static final int loop07 = 2131099661;
  public static final int loop08 = 2131099662;
  public static final int loop09 = 2131099663;
  /**
   * Labels for the effect buttons, shown in the flow layout in the order getFields returns the
   * RawResIds fields.
   */
  public static final int sfx_accelerate = 2131099664;
  public static final int sfx_applause = 2131099665;
  public static final int sfx_buzzz = 2131099666;
  public static final int sfx_cartoon_charge = 2131099667;
  public static final int sfx_chupacabras = 2131099668;
  public static final int sfx_cuckoo_goes_bananas = 2131099669;
  public static final int sfx_diesel_cummins_start_up = 2131099670;
  public static final int sfx_dog_barking = 2131099671;
  public static final int sfx_dog_barking02 = 2131099672;
  public static final int sfx_jawsharp = 2131099673;
  public static final int sfx_klaxon_horn_rasp = 2131099674;
  public static final int sfx_lion_growl = 2131099675;
  public static final int sfx_lion_roar = 2131099676;
  public static final int sfx_lion_roar02 = 2131099677;
  public static final int sfx_machinegun_shots = 2131099678;
  public static final int sfx_military_alarm = 2131099679;
  public static final int sfx_monkey = 2131099680;
  public static final int sfx_monkey_laughing = 2131099681;
  public static final int sfx_moo01 = 2131099682;
  public static final int sfx_moo02 = 2131099683;
  public static final int sfx_plane_effect = 2131099684;
  public static final int sfx_sheep_baa = 2131099685;
  public static final int sfx_shotgun01 = 2131099686;
  public static final int sfx_star_trek_red_alert = 2131099687;
  public static final int sfx_turkey = 2131099688;
  public static final int sfx_vtwin_starting = 2131099689;
  public static final int sfx_warning_klaxon = 2131099690;
  public static final int sfx_werewolf = 2131099691;
  public static final int sfx_whistle01 = 2131099692;
  public static final int sfx_zweee = 2131099693;
  public static final int tagline = 2131099650;
}
