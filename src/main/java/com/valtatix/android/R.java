package com.valtatix.android;

public final class R {
   private R() {
   }

   public static final class xml {
      public static int backup_config = 2132213763;
      public static int backup_rules = 2132213764;

      private xml() {
      }
   }
}
