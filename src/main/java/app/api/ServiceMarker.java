package app.api;

public interface ServiceMarker {

}
