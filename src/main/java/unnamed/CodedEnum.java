package unnamed;

/** An enum whose constants carry a numeric code (the value written for them). */
public interface CodedEnum {
    int getCode();
}
