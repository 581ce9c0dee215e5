package core.model.lib.data.entity.dynamic;

/**
 * A post as picked from a post's report menu.
 */
public class DynamicEntry {
}
