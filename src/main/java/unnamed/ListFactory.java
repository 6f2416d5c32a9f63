package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * List builders and overflow checks shared by compiled collection code (Kotlin's listOf/arrayListOf
 * and their helpers). Its subclasses add more of these static helpers.
 */
public class ListFactory {
    /** Collection helper classes such as IterableUtils extend this one; it holds no state. */
    public ListFactory(int ignored) {
    }

    /** A read-only list over the given elements. */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : EmptyList2.EMPTY_LIST;
    }

    /** A read-only list of one element. */
    public static List of(Object element) {
        return Collections.singletonList(element);
    }

    public static List of(Object[] elements) {
        return listOf(elements);
    }

    public static List single(Object element) {
        return Collections.singletonList(element);
    }

    public static List create(Object element) {
        return Collections.singletonList(element);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List listOfAll(Object[] elements) {
        return listOf(elements);
    }

    public static List createList(Object[] elements) {
        return listOf(elements);
    }

    public static List newList(Object[] elements) {
        return listOf(elements);
    }

    /** A new list holding a copy of the given elements. */
    public static List copyToList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** A new mutable ArrayList holding the given elements. */
    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static ArrayList newArrayList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static ArrayList l(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** An empty ArrayList sized for the given elements (10 when their count is not known). */
    public static ArrayList sizedFor(Iterable elements) {
        return new ArrayList(elements instanceof Collection ? ((Collection) elements).size() : 10);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
