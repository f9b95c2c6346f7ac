package zarj.main.utils;

//изменяемая обёртка, чтобы менять значение из другого метода

public class ChangeableVar<T> {

    /**
     * Package-visible, so classes in zarj.main.utils can also read and write it directly.
     */
    T var;

    public ChangeableVar(T n_var){
        var = n_var;
    }

    public T getVar(){
        return var;
    }

    public void setVar(T new_var){
        var = new_var;
    }

}
