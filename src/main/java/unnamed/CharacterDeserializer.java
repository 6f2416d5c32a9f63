package unnamed;

@RuntimeTypeAnnotation
public final class CharacterDeserializer
   extends BaseDeserializer<Character>
{
    static final CharacterDeserializer PRIMITIVE;
    
    static final CharacterDeserializer BOXED;
    
    public CharacterDeserializer(Class<Character> valueType, Character defaultValue)
    {
       super(valueType, ValueKind.Integer, defaultValue, Character.valueOf('\u0000'));
    }
    
    @Override
    public final Object deserialize(StreamParser parser, DecodeContext ctxt)
    {
       int token = parser.currentTokenId();
       Class<?> valueClass = this.valueClass;
       switch(token) {
          case 1:
             ctxt.handleUnexpectedToken(parser, valueClass);
             throw null;
          case 2:
          case 4:
          case 5:
          case 8:
          case 9:
          case 10:
          default:
             ctxt.handleUnexpectedTokenOfType(parser, this.valueType(ctxt));
             throw null;
          case 3:
             return (Character)this.fromArray(parser, ctxt);
          case 6:
             Object empty = this.emptyValue;
             String text = parser.text();
             if(text.length() == 1) {
                return Character.valueOf((char)text.charAt(0));
             } else {
                Slot stringAction = this.coercionForString(ctxt, text);
                if(stringAction == Slot.AsNull) {
                   return (Character)this.nullValue(ctxt);
                } else if(stringAction == Slot.AsEmpty) {
                   return (Character)empty;
                } else {
                   text = text.trim();
                   if(this.isTextualNull(ctxt, text)) {
                      return (Character)this.nullValue(ctxt);
                   } else {
                      ctxt.reportInvalidString(valueClass, text, "Expected either Integer value code or 1-character String");
                      throw null;
                   }
                }
             }
          case 7:
             Slot action = ctxt.findCoercionAction(this.valueKind, valueClass, InputShape.Integer);
             int ordinal = action.ordinal();
             if(ordinal != 0) {
                if(ordinal != 2) {
                   if(ordinal != 3) {
                      int code = parser.intValue();
                      if(code < 0 || code > 65535) {
                         ctxt.reportInvalidNumber(valueClass, code, "value outside valid Character range (0x0000 - 0xFFFF)");
                         throw null;
                      }
                      return Character.valueOf((char)code);
                   }
                   return (Character)this.emptyValue;
                }
             } else {
                reportCoercionFailure(ctxt, action, parser.numberValue(), (new StringBuilder()).append("Integer value (").append(parser.text()).append(")").toString());
             }
             return (Character)this.nullValue(ctxt);
          case 11:
             if(primitive) {
                this.verifyNullForPrimitive(ctxt);
             }

             return (Character)this.nullValue(ctxt);
       }
    }

   static {
       Character zero = '\u0000';
       PRIMITIVE = new CharacterDeserializer(Character.TYPE, zero);
       BOXED = new CharacterDeserializer(Character.class, (Character)null);
   }
}
