/*
 * Turns a string into a simple JDK value type chosen by the constructor's kind code: 1 File, 2
 * URL, 3 URI, 4 a value parsed by the context, 5 a codec lookup, 6 Currency, 7 Pattern, 8 Locale,
 * 9 Charset, 10 TimeZone, 11 InetAddress, 12 InetSocketAddress. Empty and null input give an empty
 * URI for kind 3, Locale.ROOT for kind 8 and null for the rest. Checked failures from the JDK
 * factories are rethrown unchanged without being declared.
 */
package unnamed;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Currency;
import java.util.IllformedLocaleException;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class SimpleValueDeserializer extends ValueDeserializerBase<Object>
{
   //region Fields
   protected final byte kind;
   //endregion
   
   //region Constructor
   public SimpleValueDeserializer(final Class<?> valueClass, final int kind)
   {
      super(valueClass);
      // An int beyond the byte range wraps when narrowed; for example, 257 becomes 1 and selects
      // File.
      this.kind = (byte)kind;
   }
   //endregion
   
   //region Public API
   @Override
   public final Object getEmptyValue(final ParseContext context)
   {
      final Object result;
      switch (this.kind)
      {
         case 3:
            result = URI.create("");
            break;
         case 8:
            result = Locale.ROOT;
            break;
         default:
            result = null;
      }
      return result;
   }

   @Override
   public final Object fromString(final ParseContext jp, final String text)
   {
      try
      {
         switch (this.kind)
         {

            case 1:
               return new File(text);

            case 2:
               return new URL(text);

            case 3:
               return URI.create(text);

            case 4:
               try
               {
                  // On failure, handleWeirdStringValue receives the value class and the formatted
                  // error, and throw null raises a NullPointerException only if that call returns
                  // normally.
                  return jp.parseValue(text);
               }
               catch (final Exception e)
               {
                  jp.handleWeirdStringValue(this.valueClass, ErrorFormatter.format(e));
                  throw null;
               }

            case 5:
               return (jp.getCodec()).lookup(text);

            case 6:
               return Currency.getInstance(text);

            case 7:
               return Pattern.compile(text);

            // The text is split at its first '_' or '-' into language and rest, then the rest at
            // its next separator into country and remainder; for example, "en_US" gives
            // Locale("en", "US") and "de" gives Locale("de").
            case 8:
            {
               int ix = -1;
               for (int i = 0; i < text.length(); ++i)
               {
                  char c = text.charAt(i);
                  if ((c == '_') || (c == '-'))
                  {
                     ix = i;
                     break;
                  }
               }
               if (ix < 0)
               {
                  // Simple case, just language code
                  return new Locale(text);
               }

               // language first
               final String l = text.substring(0, ix);

               // and then country
               final String rest = text.substring(ix + 1);
               ix = -1;
               for (int i = 0; i < rest.length(); ++i)
               {
                  char c = rest.charAt(i);
                  if ((c == '_') || (c == '-'))
                  {
                     ix = i;
                     break;
                  }
               }
               if (ix < 0)
               {
                  // only country, no variants
                  return new Locale(l, rest);
               }

               final String cc = rest.substring(0, ix);

               // A "_#" marker introduces script and extension data; without it, everything after
               // the country is the variant, so "es_ES_Traditional" gives variant "Traditional".
               final int ix3 = rest.indexOf("_#");
               if (ix3 < 0)
               {
                  // start of variant; simple:
                  return new Locale(l, cc, rest.substring(ix + 1));
               }

               // variant followed by script and/or extension
               String var = "";
               try
               {
                  // A variant exists only when "_#" comes after the country separator; for
                  // "zh_TW_#Hant", ix3 equals ix, so var stays empty and the script is "Hant".
                  if ((ix3 > 0) && (ix3 > ix))
                  {
                     var = rest.substring(ix + 1, ix3);
                  }

                  final String str2 = rest.substring(ix3 + 2);
                  // With no '_' left, the text is either a script alone or, if it has a hyphen, an
                  // extension whose key is its first character and whose value follows the hyphen;
                  // for example, "u-ca-japanese" gives key 'u' and value "ca-japanese".
                  final int ix2 = str2.indexOf('_');
                  if (ix2 < 0)
                  {
                     final int hyphen = str2.indexOf('-');
                     if (hyphen < 0)
                     {
                        return new Locale.Builder()
                              .setLanguage(l)
                              .setRegion(cc)
                              .setVariant(var)
                              .setScript(str2)
                              .build();
                     }
                     return new Locale.Builder()
                           .setLanguage(l)
                           .setRegion(cc)
                           .setVariant(var)
                           .setExtension(str2.charAt(0), str2.substring(hyphen + 1))
                           .build();
                  }

                  final int length = str2.length();
                  Locale.Builder builder = new Locale.Builder()
                        .setLanguage(l)
                        .setRegion(cc)
                        .setVariant(var)
                        .setScript(str2.substring(0, ix2));

                  // The extension value starts two characters after the '_', skipping the key and
                  // its hyphen; for example, "Latn_u-nu-arab" gives script Latn, key 'u' and value
                  // "nu-arab".
                  if (ix2 + 1 < length)
                  {
                     char extensionType = str2.charAt(ix2 + 1);
                     builder = builder.setExtension(extensionType, str2.substring(Math.min(length, ix2 + 3)));
                  }
                  return builder.build();
               }
               catch (final IllformedLocaleException ile)
               {
                  // When the builder rejects any part, the result falls back to a plain language,
                  // country and variant Locale, dropping the script and extension.
                  return new Locale(l, cc, var);
               }
            }
            case 9:
               return Charset.forName(text);
            case 10:
               return TimeZone.getTimeZone(text);
            case 11:
               return InetAddress.getByName(text);
            // Accepts "[v6]:port", "host:port" or a bare host, and a missing port becomes 0; a
            // non-numeric port raises NumberFormatException from parseInt.
            case 12:
            {
               // Format should be [address]:[port]
               if (text.startsWith("["))
               {
                  // bracketed IPv6 address
                  int i = text.lastIndexOf(']');
                  // Without a closing bracket, an ObjectValueProperty carrying the current
                  // location is thrown.
                  if (i == -1)
                  {
                     throw new ObjectValueProperty(jp.getCurrentLocation(),
                           "Bracketed IPv6 address must contain closing bracket", text);
                  }
                  // The host keeps its brackets because ++i extends the substring past ']', so
                  // "[::1]:8080" gives host "[::1]" and port 8080.
                  int j = text.indexOf(':', i);
                  return new InetSocketAddress(text.substring(0, ++i),
                        (j > -1) ? Integer.parseInt(text.substring(j + 1)) : 0);
               }

               int ix3 = text.indexOf(':');
               if (ix3 >= 0)
               {
                  int ix2 = text.indexOf(':', ix3 + 1);
                  if (ix2 < 0)
                  {
                     // single-colon IPv4 with port
                     int port = Integer.parseInt(text.substring(ix3 + 1));
                     return new InetSocketAddress(text.substring(0, ix3), port);
                  }
                  // multiple colons signal IPv6 (although unbracketed)
               }

               return new InetSocketAddress(text, 0);
            }
            // Unknown kinds go to ValueTypes.unreachable, and throw null follows in case that call
            // returns.
            default:
               ValueTypes.unreachable();
               throw null;
         }
      }
      catch (final Throwable thrown)
      {
         // Every Throwable from the branches, including the failures thrown on purpose above,
         // leaves with its original type.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object getNullValue(final ParseContext ctxt)
   {
      // Null input yields the same value as empty input.
      return getEmptyValue(ctxt);
   }

   @Override
   public final boolean isCachable()
   {
      // isCachable is false only for kind 7, the Pattern kind.
      return (this.kind != 7);
   }
   //endregion

   // Rethrows checked exceptions (e.g. from URL or InetAddress) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
   {
      throw (T) thrown;
   }
}
