// Stand-in for Epic Fight's living entity patch.
package yesman.epicfight.world.capabilities.entitypatch;

public class LivingEntityPatch<T> {
    public Object getArmature() {
        // Always null here, while Epic Fight returns the entity's armature.
        return null;
    }
}
