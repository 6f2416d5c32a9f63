/*
 * Both constructors pass 0 to BaseHolder, whatever value is given.
 */
package unnamed;

 public  class DefaultHolder extends BaseHolder {

    public DefaultHolder(){ super(0); }

    public DefaultHolder(int value){ super(0); }
}
