/*
 * Turns HTML strings into plain text in a SpannableBuilder and records where inline and block tags
 * start and end; it also registers HTML node handlers and a tag renderer with the host. onLayout
 * has to run before renderHtml or onRequest. It registers the tag handlers in tagBuilder, creates
 * the HtmlTagParser held in renderConfig and, on its first call only, builds the TagRenderer.
 * renderHtml drives an HtmlTokenizer and, for each token, updates the parser's shared state: the
 * tree of block tags under currentBlock, the list of inline tags, and the preformatted and
 * pendingNewline flags. onRequest later hands the router and that parser to the renderer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class HtmlRenderer extends EmptyTextCallbacks {
   /**
    * Null until onLayout runs; each onLayout call replaces it with a fresh parser, which drops the
    * state earlier renderHtml calls left in the old one.
    */
   public HtmlTagParser renderConfig;
   /**
    * Built once, from tagBuilder, by the first onLayout; onRequest only logs an error while it is
    * still null.
    */
   public TagRenderer renderer;
   /**
    * Config handed to every HtmlTagParser that onLayout creates.
    */
   public final FrameClockKey textBuffer;
   public final RenderState tagBuilder = new RenderState((byte)9);

   public HtmlRenderer() {
      FrameClockKey config = new FrameClockKey((byte)29);
      this.textBuffer = config;
   }

   /**
    * Delegates to the renderer with the current parser; before onLayout has built a renderer it
    * only logs an error.
    */
   @Override
   public final void onRequest(EventRouter router) {
      TagRenderer renderer = this.renderer;
      if (renderer != null) {
         renderer.render(router, this.renderConfig);
      } else {
         Logger3.error("Unexpected state, html-renderer is not defined");
      }
   }

   @Override
   public final void onLayout(ItemCallback callback) {
      TagRenderer result;
      ComposeEnumHelper helper = new ComposeEnumHelper((byte)20);
      SessionHelper session = new SessionHelper(helper);
      KindTagHandler sessionHandler = new KindTagHandler(session);
      RenderState builder = this.tagBuilder;
      // These handlers are added to the same tagBuilder on every call, but the renderer is made
      // from its map only on the first call.
      builder.add(sessionHandler);
      builder.add(new KindTagHandler((byte)3));
      builder.add(new FormatTagHandler((byte)0));
      builder.add(new KindTagHandler((byte)5));
      builder.add(new KindTagHandler((byte)6));
      builder.add(new KindTagHandler((byte)4));
      builder.add(new FormatTagHandler((byte)2));
      builder.add(new FormatTagHandler((byte)3));
      builder.add(new FormatTagHandler((byte)1));
      builder.add(new KindTagHandler((byte)0));
      builder.add(new KindTagHandler((byte)1));
      // Reading the static set makes sure the parser class is initialized.
      Set inlineTags = HtmlTagParser.INLINE_TAGS;
      ConversationKey key = new ConversationKey((byte)16);
      FrameClockKey config = this.textBuffer;
      HtmlTagParser parser = new HtmlTagParser(config, key);
      this.renderConfig = parser;
      Map handlers = (Map)builder.handlers;
      // The built flag is set before the size check, so a second call is rejected even when the
      // first one found no handlers.
      boolean built = builder.built;
      if (!built) {
         builder.built = true;
         int size = handlers.size();
         // With no handlers a NoOpTagRenderer stands in, rather than a renderer over an empty map.
         if (size > 0) {
            handlers = Collections.unmodifiableMap(handlers);
            result = new MappedTagRenderer(handlers);
         } else {
            NoOpTagRenderer empty = new NoOpTagRenderer();
            result = empty;
         }

         this.renderer = result;
      } else {
         Logger3.error("Builder has been already built");
      }
   }

   @Override
   public final void onUpdate(ViewPropertyMap map) {
      // Binds one HtmlNodeHandler to this renderer for each node class, block nodes with variant 1
      // and inline nodes with variant 0.
      HtmlNodeHandler blockHandler = new HtmlNodeHandler(this, (byte)1);
      map.setEvaluator(HtmlBlockNode.class, blockHandler);
      HtmlNodeHandler inlineHandler = new HtmlNodeHandler(this, (byte)0);
      map.setEvaluator(HtmlInlineNode.class, inlineHandler);
   }

   /**
    * Appends the rendered text of html to the SpannableBuilder in router.registry; a null html
    * does nothing. It reads renderConfig, so onLayout must have run first.
    */
   public final void renderHtml(EventRouter router, String html) {
      if (html != null) {
         HtmlTagParser parser = this.renderConfig;
         SpannableBuilder output = (SpannableBuilder)router.registry;
         // Tag starts and ends are taken from the length of this text, so they are offsets into
         // the whole output, not into html.
         StringBuilder text = output.text;
         FrameClockKey config = parser.config;
         Set selfClosingTags = HtmlTagParser.SELF_CLOSING_TAGS;
         Set blockTags = HtmlTagParser.BLOCK_TAGS;
         // Inline tags, open and closed, are gathered in the parser's list; this method never
         // clears it, so tags pile up across calls until onLayout makes a new parser.
         ArrayList inlineTags = parser.inlineTags;
         Set inlineTagNames = HtmlTagParser.INLINE_TAGS;
         CharReader reader = new CharReader(html);
         ErrorList errors = new ErrorList(0);
         HtmlTokenizer tokenizer = new HtmlTokenizer(reader, errors);

         while(true) {
            // Keep reading until the tokenizer has a token ready.
            if (!tokenizer.hasToken) {
               tokenizer.state.read(tokenizer, tokenizer.reader);
               continue;
            }

            // Buffered characters go out as charToken before the pending token, and hasToken stays
            // true. For example, with "ab" buffered and a start tag pending, the first pass
            // handles "ab" and the next pass handles the start tag.
            StringBuilder pendingChars = tokenizer.pendingChars;
            int pendingLength = pendingChars.length();
            CharacterToken charToken = tokenizer.charToken;
            ScrollInterpolator token = charToken;
            if (pendingLength > 0) {
               String chars = pendingChars.toString();
               // Clearing both buffers keeps the same text from being emitted twice.
               pendingChars.delete(0, pendingChars.length());
               tokenizer.pendingString = null;
               charToken.data = chars;
            } else {
               String pendingString = tokenizer.pendingString;
               if (pendingString != null) {
                  charToken.data = pendingString;
                  tokenizer.pendingString = null;
               } else {
                  tokenizer.hasToken = false;
                  token = tokenizer.pendingToken;
               }
            }

            int tokenKind = token.kind;
            // Kind 6 ends the token stream.
            if (6 == tokenKind) {
               return;
            }

            int index = NullChecks.indexOf(tokenKind);
            // The cast in each case shows which kind it handles: 1 start tags, 2 end tags, 4
            // character data; any other kind is skipped and only reset.
            switch(index) {
               case 1: {
                  StartTagToken startTag = (StartTagToken)token;
                  boolean inline = inlineTagNames.contains(startTag.name);
                  String name = startTag.name;
                  if (inline) {
                     // The tag starts at the current text length; an open inline tag is recognised
                     // later by a negative end.
                     HtmlTag tag = new InlineTag(text.length(), name, HtmlTagParser.attributes(startTag));
                     // A newline left pending by a closed block is written before new content,
                     // unless the text already ends in one; the flag is cleared either way.
                     if (parser.pendingNewline) {
                        int length = output.length();
                        if (length > 0) {
                           length--;
                           if ('\n' != output.charAt(length)) {
                              SizeUtils.append(output, '\n');
                           }
                        }

                        parser.pendingNewline = false;
                     }

                     // A tag in SELF_CLOSING_TAGS or written with a trailing slash gets any
                     // replacement text appended and closes right after it, so its span covers
                     // just that text.
                     if (selfClosingTags.contains(name) || startTag.selfClosing) {
                        String replacement = FrameClockKey.replacement(tag);
                        if (replacement != null && replacement.length() > 0) {
                           try {
                              ((Appendable)output).append(replacement);
                           } catch (IOException e) {
                              // Rendering stops here if appending fails.
                              ErrorThrower4.rethrow(e);
                              return;
                           }
                        }

                        int end = text.length();
                        // isClosed keeps an end that is already set from being overwritten.
                        if (!tag.isClosed()) {
                           tag.end = end;
                        }
                     }

                     inlineTags.add(tag);
                  } else {
                     // An open paragraph, or a list item followed by another one, is closed first.
                     if ("p".equals(parser.currentBlock.name)) {
                        parser.currentBlock.closeAt(text.length());
                        SizeUtils.append(output, '\n');
                        parser.currentBlock = parser.currentBlock.parent;
                     } else if ("li".equals(name) && "li".equals(parser.currentBlock.name)) {
                        parser.currentBlock.closeAt(text.length());
                        parser.currentBlock = parser.currentBlock.parent;
                     }

                     // Block tags start on a fresh line; a pre tag turns preformatted on and any
                     // other block tag turns it off.
                     if (blockTags.contains(name)) {
                        parser.preformatted = "pre".equals(name);
                        int length = output.length();
                        if (length > 0) {
                           length--;
                           if ('\n' != output.charAt(length)) {
                              SizeUtils.append(output, '\n');
                           }
                        }
                     } else if (parser.pendingNewline) {
                        int length = output.length();
                        if (length > 0) {
                           length--;
                           if ('\n' != output.charAt(length)) {
                              SizeUtils.append(output, '\n');
                           }
                        }

                        parser.pendingNewline = false;
                     }

                     // The start is taken after any newline above, so the block span begins on its
                     // own line.
                     int start = text.length();
                     Map attributes = HtmlTagParser.attributes(startTag);
                     BlockTag parent = parser.currentBlock;
                     BlockTag block = new BlockTag(name, start, attributes, parent);
                     boolean closesNow = selfClosingTags.contains(name) || startTag.selfClosing;
                     if (closesNow) {
                        String replacement = FrameClockKey.replacement(block);
                        if (replacement != null && replacement.length() > 0) {
                           try {
                              ((Appendable)output).append(replacement);
                           } catch (IOException e) {
                              ErrorThrower4.rethrow(e);
                              return;
                           }
                        }

                        block.closeAt(text.length());
                     }

                     // The children list is created on first use with room for two; the block
                     // joins its parent even when it closes at once.
                     ArrayList children = parent.children;
                     if (children == null) {
                        children = new ArrayList<>(2);
                        parent.children = children;
                     }

                     children.add(block);
                     // Only a block left open becomes the current block, so later content nests
                     // inside it.
                     if (!closesNow) {
                        parser.currentBlock = block;
                     }
                  }
                  break;
               }
               case 2: {
                  TagToken endTag = (EndTagToken)token;
                  boolean inline = inlineTagNames.contains(endTag.name);
                  String name = endTag.name;
                  if (inline) {
                     // Searching from the end finds the innermost open tag, so in <b><b>x</b> the
                     // inner b is the one that closes.
                     int position = inlineTags.size() - 1;
                     HtmlTag tag;
                     // Find the last open inline tag with this name.
                     while(true) {
                        if (position <= -1) {
                           tag = null;
                           break;
                        }

                        tag = (InlineTag)inlineTags.get(position);
                        if (name.equals(tag.name) && tag.end < 0) {
                           break;
                        }

                        position--;
                     }

                     // An end tag with no matching open inline tag is ignored.
                     if (tag != null) {
                        // If nothing was written since the tag opened, its replacement text, when
                        // there is one, fills it before it closes.
                        if (tag.start == output.length()) {
                           String replacement = FrameClockKey.replacement(tag);
                           if (replacement != null) {
                              try {
                                 ((Appendable)output).append(replacement);
                              } catch (IOException e) {
                                 ErrorThrower4.rethrow(e);
                                 return;
                              }
                           }
                        }

                        int end = text.length();
                        if (!tag.isClosed()) {
                           tag.end = end;
                        }
                     }
                  } else {
                     BlockTag block;
                     // Walk up to the nearest block with this name or an already closed one.
                     for(block = parser.currentBlock;
                        block != null && !name.equals(block.name) && !block.isClosed();
                        block = block.parent
                     ) {
                     }

                     // If the walk runs past the top without meeting a match or a closed block,
                     // the end tag is ignored.
                     if (block != null) {
                        int start = block.start;
                        // A </pre> end tag leaves preformatted mode by its own name, whichever
                        // block the walk stopped at.
                        if ("pre".equals(name)) {
                           parser.preformatted = false;
                        }

                        if (start == output.length()) {
                           String replacement = FrameClockKey.replacement(block);
                           if (replacement != null) {
                              try {
                                 ((Appendable)output).append(replacement);
                              } catch (IOException e) {
                                 ErrorThrower4.rethrow(e);
                                 return;
                              }
                           }
                        }

                        // Blocks between the current one and the match are not closed here;
                        // currentBlock jumps straight to the match's parent.
                        block.closeAt(text.length());
                        // Only a block that holds text asks for a newline before the next content,
                        // and only when it is a block tag.
                        if (start != block.end) {
                           parser.pendingNewline = blockTags.contains(block.name);
                        }

                        // A closed paragraph also gets a newline at once; the pending one is then
                        // skipped, because the text already ends in a newline.
                        if ("p".equals(name)) {
                           SizeUtils.append(output, '\n');
                        }

                        parser.currentBlock = block.parent;
                     }
                  }
                  break;
               }
               case 4: {
                  CharacterToken chars = (CharacterToken)token;
                  // Inside pre the text is copied as it is, with no whitespace collapsing and no
                  // pending-newline flush.
                  if (parser.preformatted) {
                     String data = chars.data;

                     try {
                        ((Appendable)output).append(data);
                     } catch (IOException e) {
                        ErrorThrower4.rethrow(e);
                        return;
                     }
                  } else {
                     if (parser.pendingNewline) {
                        int length = output.length();
                        if (length > 0) {
                           length--;
                           if ('\n' != output.charAt(length)) {
                              SizeUtils.append(output, '\n');
                           }
                        }

                        parser.pendingNewline = false;
                     }

                     String data = chars.data;
                     int startLength = text.length();
                     int dataLength = data.length();
                     boolean sawWhitespace = false;

                     // Runs of whitespace collapse into a single space.
                     for(int i = 0; i < dataLength; i++) {
                        char current = data.charAt(i);
                        if (Character.isWhitespace(current)) {
                           sawWhitespace = true;
                        } else {
                           // A space goes before a word only when the text does not already end in
                           // whitespace, and none at the very start. Example: " a  b " on empty
                           // text gives "a b ".
                           if (sawWhitespace) {
                              int length = text.length();
                              if (length > 0) {
                                 length--;
                                 if (!Character.isWhitespace(text.charAt(length))) {
                                    SizeUtils.append(output, ' ');
                                 }
                              }
                           }

                           SizeUtils.append(output, current);
                           sawWhitespace = false;
                        }
                     }

                     // Trailing whitespace leaves one space only if this token wrote something, so
                     // data made only of whitespace adds nothing.
                     if (sawWhitespace && startLength < text.length()) {
                        SizeUtils.append(output, ' ');
                     }
                  }
                  break;
               }
               default:
                  break;
            }

            // The token is reset after it is handled; charToken belongs to the tokenizer and is
            // filled again on later passes.
            token.reset();
         }
      }
   }
}
