package annotations;

public @interface ParamNonNull {
}
