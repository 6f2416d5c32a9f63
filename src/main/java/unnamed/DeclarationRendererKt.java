/*
 * Renders function and property declarations as one-line signatures, such as a keyword, receiver
 * prefixes, name and type. Both renderers write the keyword first, then let appendReceiverType add
 * any receiver prefixes, then append the escaped name and rendered types through the one shared
 * RendererFactory2.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DeclarationRendererKt {
   public static final RendererFactory2 renderer = RendererFactory2.DEFAULT;

   /**
    * Appends each receiver type followed by a dot, with the extension receiver first. For
    * extension type A and dispatch type B the output is "A.(B.)", with only B it is "B.", and with
    * neither nothing is appended, so the name follows the keyword directly.
    */
   public static void appendReceiverType(Composer2 descriptor, StringBuilder sb) {
      ValueParameterRef receiverParameter = DescriptorUtils.getExtensionReceiver(descriptor);
      ValueParameterRef dispatchReceiver = descriptor.getDispatchReceiverParameter();
      RendererFactory2 renderer = DeclarationRendererKt.renderer;
      // Both receivers present: the dispatch receiver is wrapped in parentheses
      boolean hasNonDispatchReceiver;
      if (receiverParameter != null) {
         sb.append(renderer.render(receiverParameter.getType()));
         sb.append(".");
         hasNonDispatchReceiver = dispatchReceiver != null;
      } else {
         hasNonDispatchReceiver = false;
      }

      if (hasNonDispatchReceiver) {
         sb.append("(");
      }

      if (dispatchReceiver != null) {
         sb.append(renderer.render(dispatchReceiver.getType()));
         sb.append(".");
      }

      if (hasNonDispatchReceiver) {
         sb.append(")");
      }

   }

   /**
    * Produces "fun " plus receiver prefixes, the name, a parenthesized parameter list, ": " and
    * the rendered return type.
    */
   public static String renderFunction(FunctionDescriptor function) {
      StringBuilder sb = new StringBuilder();
      sb.append("fun ");
      appendReceiverType(function, sb);
      Name name = ((NamedDescriptor)function).getName();
      RendererFactory2 renderer = DeclarationRendererKt.renderer;
      sb.append(renderer.renderName(name, true));
      List parameters = function.getValueParameters();
      // Parameters are joined with ", " inside parentheses with no limit (-1), each rendered by
      // RenderLambdas.valueParameter; an empty list gives "()".
      CollectionsKt.joinTo(parameters, sb, ", ", "(", ")", -1, "...", RenderLambdas.valueParameter);
      StringBuilder result = sb.append(": ");
      TypeBase returnType = function.getReturnType();
      return result.append(renderer.render(returnType)).toString();
   }

   /**
    * Builds "var " or "val " plus receiver prefixes, name, ": " and the rendered type; unlike
    * renderFunction there is no parameter list.
    */
   public static String renderProperty(TargetResolver property) {
      StringBuilder sb = new StringBuilder();
      sb.append(property.isVar() ? "var " : "val ");
      appendReceiverType(property, sb);
      Name name = property.getName();
      RendererFactory2 renderer = DeclarationRendererKt.renderer;
      StringBuilder result = sb.append(renderer.renderName(name, true)).append(": ");
      TypeBase type = property.getType();
      return result.append(renderer.render(type)).toString();
   }
}
