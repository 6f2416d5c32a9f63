/*
 * Adapts a reflective Constructor to the descriptor interface. getMember returns that constructor.
 * getTypeParameters wraps each of its type variables in a JavaTypeParameter, in declaration order.
 * It returns an empty list when the constructor declares none.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;

public final class ReflectConstructor extends JavaMethod implements ConstructorDescriptor
{
	public final Constructor member;

	public ReflectConstructor(Constructor member)
	{
		this.member = member;
	}

	@Override
	public final Member getMember()
	{
		return member;
	}

	@Override
	public final ArrayList getTypeParameters()
	{
		TypeVariable[] typeParameters = member.getTypeParameters();

		typeParameters.getClass();

		ArrayList list = new ArrayList(typeParameters.length);

		for (TypeVariable variable : typeParameters)
		{
			list.add(new JavaTypeParameter(variable));
		}

		return list;
	}
}
