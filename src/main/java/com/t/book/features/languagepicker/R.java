package com.t.book.features.languagepicker;

public final class R {
  private R() {}

  public static final class attr {
    public static int scrollingPagerIndicatorStyle = 0x7f0303af;

    public static int spi_dotColor = 0x7f0303df;

    public static int spi_dotMinimumSize = 0x7f0303e0;

    public static int spi_dotSelectedColor = 0x7f0303e1;

    public static int spi_dotSelectedSize = 0x7f0303e2;

    public static int spi_dotSize = 0x7f0303e3;

    public static int spi_dotSpacing = 0x7f0303e4;

    public static int spi_firstDotDrawable = 0x7f0303e5;

    public static int spi_lastDotDrawable = 0x7f0303e6;

    public static int spi_looped = 0x7f0303e7;

    public static int spi_orientation = 0x7f0303e8;

    public static int spi_visibleDotCount = 0x7f0303e9;

    public static int spi_visibleDotThreshold = 0x7f0303ea;

    private attr() {}
  }

  public static final class id {
    public static int catFrame = 0x7f09007d;

    public static int horizontal = 0x7f09011a;

    public static int imageView = 0x7f090126;

    public static int label = 0x7f090134;

    public static int languageLabel = 0x7f090139;

    public static int nextButton = 0x7f0901a1;

    public static int okButton = 0x7f0901b1;

    public static int pageIndicator = 0x7f0901c9;

    public static int previousButton = 0x7f0901f0;

    public static int vertical = 0x7f0902af;

    public static int verticalGuidelineThird = 0x7f0902b4;

    private id() {}
  }

  public static final class layout {
    public static int fragment_language_picker = 0x7f0c0040;

    private layout() {}
  }

  public static final class styleable {
    public static int ScrollingPagerIndicator_spi_dotColor = 0x0000000;

    public static int ScrollingPagerIndicator_spi_dotMinimumSize = 0x0000001;

    public static int ScrollingPagerIndicator_spi_dotSelectedColor = 0x0000002;

    public static int ScrollingPagerIndicator_spi_dotSelectedSize = 0x0000003;

    public static int ScrollingPagerIndicator_spi_dotSize = 0x0000004;

    public static int ScrollingPagerIndicator_spi_dotSpacing = 0x0000005;

    public static int ScrollingPagerIndicator_spi_firstDotDrawable = 0x0000006;

    public static int ScrollingPagerIndicator_spi_lastDotDrawable = 0x0000007;

    public static int ScrollingPagerIndicator_spi_looped = 0x0000008;

    public static int ScrollingPagerIndicator_spi_orientation = 0x0000009;

    public static int ScrollingPagerIndicator_spi_visibleDotCount = 0x000000a;

    public static int ScrollingPagerIndicator_spi_visibleDotThreshold = 0x000000b;

    public static int[] ScrollingPagerIndicator = new int[] {
      0x7f0303df,
      0x7f0303e0,
      0x7f0303e1,
      0x7f0303e2,
      0x7f0303e3,
      0x7f0303e4,
      0x7f0303e5,
      0x7f0303e6,
      0x7f0303e7,
      0x7f0303e8,
      0x7f0303e9,
      0x7f0303ea
    };

    private styleable() {}
  }
}
