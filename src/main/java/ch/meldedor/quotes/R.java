package ch.meldedor.quotes;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black=0x7f050002;

    public static int purple_200=0x7f050007;

    public static int purple_500=0x7f050008;

    public static int purple_700=0x7f050009;

    public static int teal_200=0x7f05000a;

    public static int teal_700=0x7f05000b;

    public static int white=0x7f05000e;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background=0x7f070008;

    public static int ic_launcher_foreground=0x7f070009;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0b0000;

    public static int ic_launcher_round=0x7f0b0001;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name=0x7f0c0001;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_Quotes=0x7f0d000a;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules=0x7f0f0000;

    public static int data_extraction_rules=0x7f0f0001;

    private xml() {
    }
  }
}
