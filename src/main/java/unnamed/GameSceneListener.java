package unnamed;

public final class GameSceneListener implements GameEventListener {

    private GameScene scene;

    public GameSceneListener(GameScene gamescene) {
        scene = gamescene;
    }

    @Override
    public final void onSceneEvent(GameEvent gameevent) {
        // The event's contents are not read; while the menu is closed, any event hides the label
        // and switches back to the scene camera.
        if(!scene.menuOpen) {
            scene.heyLabel.setVisible(false);
            scene.getActivity().getEngine().setCamera(scene.getCamera());
        }
    }
}
